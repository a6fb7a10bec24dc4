package gov.tordetra.carneleao.txt.gravacaorestauracao;

import classes.TxtFormatException;

import gov.tordetra.carneleao.CarneLeaoFacade;
import gov.tordetra.carneleao.entidades.IdDeclaracaoCarneLeao;

import java.io.File;
import java.util.List;

public final class IdentificacaoLoader {

    private boolean loaded = false; // whether the file has already been read

    private DocumentoAjusteTXT documento;

    private IdentificacaoTxtMapper mapper;

    private IdDeclaracaoCarneLeao identificacao;

    /** Without a file: readDeclaration names the backup to read. */
    public IdentificacaoLoader() {
    }

    public IdentificacaoLoader(String nomeDoArquivo, File filePath) {
    	
        this.documento = new DocumentoAjusteTXT(nomeDoArquivo,
        		filePath.getPath());
        this.mapper = new IdentificacaoTxtMapper();
        new TxtRecordHelper();
    }

    /**
     * Throws TxtFormatException when no "01" record exists. readIdentificacao returns null
     * instead. Both replace the held identificacao.
     */
    public final IdDeclaracaoCarneLeao loadIdentificacao() {

    	this.ensureLoaded();

        List cursor = this.documento.getRegistrosTxt("01");
        this.identificacao = new IdDeclaracaoCarneLeao();
        IdentificacaoTxtMapper.fillIdentificacao(cursor, this.identificacao);
        return this.identificacao;
    }

    public final IdDeclaracaoCarneLeao readIdentificacao() {

    	this.ensureLoaded();

        List cursor = this.documento.getRegistrosTxt("01");
        this.identificacao = IdentificacaoTxtMapper.createIdentificacao(cursor);
        return this.identificacao;
    }

    /** Reads the identification of a backup copy of this year. */
    public final IdDeclaracaoCarneLeao readDeclaration(File arquivo) {
        this.documento = new DocumentoAjusteTXT("ARQ_COPIA_SEG", arquivo.getPath());
        this.loaded = false;
        return loadIdentificacao();
    }

    /**
     * Whether a declaration with the CPF of this backup (of last year when anoAnterior) already
     * exists in the data folder.
     */
    public final boolean isAlreadyImported(File arquivo, boolean anoAnterior) {
        IdDeclaracaoCarneLeao id = new IdentificacaoLoader(
                anoAnterior ? "ARQ_COPIA_SEG_ANO_ANTERIOR" : "ARQ_COPIA_SEG", arquivo).loadIdentificacao();
        return CarneLeaoFacade.existeDeclaracao(id.getCpf().asString());
    }

    private void ensureLoaded() {
    	if (this.documento==null) {
    		throw new TxtFormatException("Erro durante leitura de arquivo. Nenhum arquivo foi especificado para leitura.");
    	}
        // The file is read at most once per loader. If ler() throws, the flag stays false, so the
        // next call retries.
        if (!this.loaded) {
            this.documento.ler();
        }
        this.loaded = true;
    }
}
